// Stand-in for the translation SDK's options object that its model manager is built with; the
// manager never reads it.
package proto;

public final class yg {
}
