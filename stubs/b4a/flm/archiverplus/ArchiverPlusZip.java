// Stand-in for the ArchiverPlus B4A library's zip part, handed to zip4j.
package b4a.flm.archiverplus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class ArchiverPlusZip {
	private char[] password;

	/** The password for the next extractions; an empty key means none. */
	public void DecryptZipWithArray(byte[] key, boolean decrypt) {
		password = decrypt && key.length > 0 ? new String(key).toCharArray() : null;
	}

	/** Writes one entry of zipFile to out. */
	public void UnZipToStream(BA ba, String zipFile, String entry, OutputStream out) throws IOException {
		ZipFile zip = new ZipFile(zipFile, password);
		FileHeader h = zip.getFileHeader(entry);
		if (h == null)
			throw new IOException(entry + " is not in " + zipFile);
		try (InputStream in = zip.getInputStream(h)) {
			in.transferTo(out);
		}
	}

	/** The names of the files in zipFile. */
	public String[] ListEntries(String zipFile) throws IOException {
		ArrayList<String> names = new ArrayList<String>();
		for (FileHeader h : new ZipFile(zipFile).getFileHeaders())
			if (!h.isDirectory())
				names.add(h.getFileName());
		return names.toArray(new String[0]);
	}
}
