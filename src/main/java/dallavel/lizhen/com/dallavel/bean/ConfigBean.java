/*
 * Mutable configuration holder with a boolean flag and a long heartBeat; the accessors pass values
 * through, and the fields default to false and 0.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * <pre>
 *     desc  : 配置信息
 * </pre>
 */
public class ConfigBean {
    private boolean flag;
    private long heartBeat;


    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public long getHeartBeat() {
        return heartBeat;
    }

    public void setHeartBeat(long heartBeat) {
        this.heartBeat = heartBeat;
    }
}
