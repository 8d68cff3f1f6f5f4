/*
 * Wraps the holo SVBar as a B4A view type, built in the activity's context and registered under
 * the lowercased event name.
 */
package de.torviro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.larswerkman.holocolorpicker.SVBar;

@BA.ShortName("SVBar")
public class SVBarWrapper extends ViewWrapper<SVBar> {

    /** Creates the bar; ColorPickerWrapper's addSVBar links it to a picker, which raises the events. */
    @Override
    public void Initialize(BA ba, String eventname) {
        setObject(new SVBar(ba.context));
        innerInitialize(ba, eventname.toLowerCase(BA.cul), true);
    }
}
