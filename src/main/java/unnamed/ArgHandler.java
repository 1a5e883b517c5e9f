package unnamed;

import android.util.Log;

public class ArgHandler extends Timer {
    public int arg;
    public int argCount;
    public int argIndex;
    public int args;
    public int duration;
    public int flag;
    public int limit;
    public int priority;
    public int retry;
    public int size;

    public void setArg(int arg) { this.arg = arg; }
    public void setArgCount(int argCount) { this.argCount = argCount; }
    public void setArgIndex(int argIndex) { this.argIndex = argIndex; }
    public void setArgs(int args) { this.args = args; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setFlag(int target) { this.flag = target; }
    public void clearFlag(int target) { if (flag == target) flag = 0; }
    public void setLimit(int limit) { this.limit = limit; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setRetry(int retry) { this.retry = retry; }
    public void setSize(int size) { this.size = size; }
    public void accept(int value) { Log.d("ArgHandler", "accept " + value); }
    public void apply(int value) { Log.d("ArgHandler", "apply " + value); }
    public void check(int value) { Log.d("ArgHandler", "check " + value); }
    public void configure(int value) { Log.d("ArgHandler", "configure " + value); }
    public void select(int value) { Log.d("ArgHandler", "select " + value); }
    public void handle(int value) { Log.d("ArgHandler", "handle " + value); }
    public void reject(int value) { Log.d("ArgHandler", "reject " + value); }
}
