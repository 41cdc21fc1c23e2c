/*
 * Keeps an IndicatorState and a ValueController that share one IndicatorModel, with this object
 * handed to the controller as its ValueNotifier listener; b stores a Value in the state's draw
 * data and redraws the view passed in as c.
 */
package com.rd;

import control.ValueController;
import model.IndicatorModel;
import state.IndicatorState;
import updates.ValueNotifier;
import values.Value;

public class a_2 implements ValueNotifier.Listener {

    public a_3 c;

    public IndicatorState a;
    public ValueController b;


    public interface a_3{

    }


    public a_2(a_3 c) {
        this.c = c;

        a = new IndicatorState();

        // The model is created lazily and shared with the controller
        if (a.model == null) {
            a.model = new IndicatorModel();
        }

        IndicatorModel cache = a.model;
        b = new ValueController(cache, this);
    }

    public IndicatorModel a(){
        IndicatorState holder = a;
        if (holder.model == null) {
            holder.model = new IndicatorModel();
        }

        return holder.model;
    }

    public void b(Value data) {
        a.drawData.value = data;
        a_3 c = this.c;
        // A null c skips the redraw; otherwise c must be a PageIndicatorView or the cast throws.
        if (c != null) {
            ((PageIndicatorView) c).invalidate();
        }
    }

}
