/*
 * Carries no data, so the object's type is the only information it conveys.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Description：更新笔记
 */
public class NoteEvent {

    public NoteEvent() {
    }


}
