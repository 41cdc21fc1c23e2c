// Stand-in for PageIndicatorView's state holder (not served): the model and the value the
// indicator is drawn with.
package state;

import model.IndicatorModel;
import values.Value;

public class IndicatorState {

    public static class DrawData {
        public Value value;
    }

    public IndicatorModel model;
    public final DrawData drawData = new DrawData();
}
