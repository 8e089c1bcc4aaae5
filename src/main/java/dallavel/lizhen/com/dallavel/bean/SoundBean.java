/*
 * Describes one recorded file for the sound list: its name, size kept as text, remark and length
 * in milliseconds. Four boolean flags hold the row's view state. The class offers only getters, so
 * its own code never changes any of these values.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * A recorded sound file in the sound list: duration in millis and the row's view flags.
 */
public class SoundBean {

    private String name;
    private String size;
    private String remark;
    private long mills;
    private boolean showFlag;
    private boolean muxerFlag;
    private boolean playFlag;
    private boolean checkFlag;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getRemark() {
        return remark;
    }

    public long getMills() {
        return mills;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public boolean isMuxerFlag() {
        return muxerFlag;
    }

    public boolean isPlayFlag() {
        return playFlag;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }
}
