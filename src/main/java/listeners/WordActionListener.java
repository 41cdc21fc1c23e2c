package listeners;

/**
 * What the matching game's word rows tell their screen: a word was marked or unmarked for removal,
 * or the user started to drag a word.
 */
public interface WordActionListener {
    void updateRemoveButton();

    void hideHandAnimation();
}
