/*
 * Wraps the holo ValueBar as a B4A view type, built in the activity's context and registered under
 * the lowercased event name.
 */
package de.torviro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.larswerkman.holocolorpicker.ValueBar;

@BA.ShortName("ValueBar")
public class ValueBarWrapper extends ViewWrapper<ValueBar> {

    /** Creates the bar; ColorPickerWrapper's addValueBar links it to a picker, which raises the events. */
    @Override
    public void Initialize(BA ba, String eventname) {
        setObject(new ValueBar(ba.context));
        innerInitialize(ba, eventname.toLowerCase(BA.cul), true);
    }
}
