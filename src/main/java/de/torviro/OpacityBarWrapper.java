/*
 * Wraps the holo OpacityBar as a B4A view type, created in the activity's context and registered
 * under the lowercased event name.
 */
package de.torviro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.larswerkman.holocolorpicker.OpacityBar;

@BA.ShortName("OpacityBar")
public class OpacityBarWrapper extends ViewWrapper<OpacityBar> {

    /** Creates the bar; ColorPickerWrapper's addOpacityBar links it to a picker, which raises the events. */
    @Override
    public void Initialize(BA ba, String eventname) {
        setObject(new OpacityBar(ba.context));
        innerInitialize(ba, eventname.toLowerCase(BA.cul), true);
    }
}
