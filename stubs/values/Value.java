// Stand-in for PageIndicatorView's animation value (not served): the selection bar's ends, in
// dot positions (0 = first dot).
package values;

public class Value {

    public float start;
    public float end;
}
