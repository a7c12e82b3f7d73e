/*
 * Stand-in for the Notes Java API (lotus.domino), which is the maker's and can't be had here.
 * The Swing applet's base: it gets its session as AppletBase does.
 */
package lotus.domino;

public class JAppletBase extends AppletBase {
}
