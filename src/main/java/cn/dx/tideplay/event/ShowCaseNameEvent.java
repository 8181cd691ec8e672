/*
 * Pairs a position with a name in one event object; both fields are public and are set by the
 * constructor.
 */
package cn.dx.tideplay.event;

public class ShowCaseNameEvent {
    public int pos;
    public String name;

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public ShowCaseNameEvent(int pos, String name) {
        this.pos = pos;
        this.name = name;
    }
}
