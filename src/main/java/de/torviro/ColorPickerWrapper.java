/*
 * Exposes the holo ColorPicker view to B4A code. Initialize builds the picker and hooks its change
 * and selection listeners, so each forwards the colour only when a matching sub exists. It then
 * registers the view with the base wrapper. The add methods attach bar views that were created
 * separately, and each goes through getObject, so Initialize must run first.
 */
package de.torviro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.ValueBar;

@BA.ShortName("ColorPicker")
public class ColorPickerWrapper extends ViewWrapper<ColorPicker> {

    @Override
    public void Initialize(BA ba, String eventname) {
        // Subs are looked up by lowercase name, e.g. "ColorPalette" raises "colorpalette_oncolorchanged".
        final String eventName = eventname.toLowerCase(BA.cul);
        setObject(new ColorPicker(ba.context));
        getObject().setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // The ARGB colour is the only argument and the picker is the sender.
                if (ba.subExists(eventName + "_oncolorchanged"))
                    ba.raiseEvent(getObject(), eventName + "_oncolorchanged", color);
            }
        });
        // Selection is reported apart from changes, under the _oncolorselected suffix, with the
        // same argument and sender.
        getObject().setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                if (ba.subExists(eventName + "_oncolorselected"))
                    ba.raiseEvent(getObject(), eventName + "_oncolorselected", color);
            }
        });
        // Runs after setObject, so the base registration works on the new picker.
        innerInitialize(ba, eventName, true);
    }

    public void addValueBar(ValueBar bar) {
        getObject().addValueBar(bar);
    }

    public void addSVBar(SVBar bar) {
        getObject().addSVBar(bar);
    }

    public void addOpacityBar(OpacityBar bar) {
        getObject().addOpacityBar(bar);
    }
}
