/*
 * Lua-callable function that reports an actor's current command as an array-like table when the
 * caller's id matches the command's target. execute reads the id argument, pushes a new table and
 * fills indices 1 upward with numbers chosen by ArrayFactory.kindOf(command.type). Each
 * index/value pair is pushed and then stored with setTable(-3). The last pair of every branch is
 * stored by the shared setTable after the switch. On a match, the command's type is overwritten
 * with 1 and the table is returned as the single result; otherwise nothing is returned.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;
import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public final class StateFunction extends JavaFunction {
    /**
     * The actor whose command is inspected on every call.
     */
    public final ActorController actor;

    public StateFunction(ActorController actor, LuaState L) {
        // Binds the function to the given LuaState through JavaFunction, whose L field execute
        // uses for all stack work.
        super(L);
        this.actor = actor;
    }

    /**
     * Returns the Lua result count: 0 when no table is handed back, and 1 when the filled table,
     * or the empty table for an unlisted kind, is handed back.
     */
    @Override
    public final int execute() {
        // Throws NullPointerException before touching the stack when no actor is set.
        Objects.requireNonNull(this.actor);
        int number;
        if (L != null) {
            // The id to match is read from Lua stack index 2; a non-number reads as 0 and so never
            // matches.
            number = L.toInteger(2);
        } else {
            new Allocator().fill(new Slot[4], 2);
            return -8;
        }
        if (L != null) {
            // The result table is created before the id check, so it sits at the stack top, and at
            // -3 once a key and a value are pushed above it.
            L.newTable();
        } else {
            new CacheCleaner().clean();
            return 0;
        }
        Command command;
        command = this.actor.command;
        // Replies only when the id is non-zero, a command exists and its target's id equals the
        // argument; id 0 never matches, even for a target whose id is 0.
        if ((number != 0) && (command != null) && (number == command.target.id)) {
            // Captured before the switch; only kinds 3 and 7 put it into the table.
            int index = command.targetId;
            // The case label also becomes t[1], since every branch pushes kindOf(type) as the
            // first value; for example, kind 6 yields {6}.
            switch (ArrayFactory.kindOf(command.type)) {
                // Kinds 0, 2, 6 and 9 push only key 1 and the kind, and the setTable after the
                // switch stores them, so the table is {kind}.
                case 0:
                case 2:
                case 6:
                case 9:
                    if (L != null) {
                        L.pushNumber(1);
                    } else {
                        new ActivityWatcher().onActivityResumed(new Activity());
                        return 3;
                    }
                    if (L != null) {
                        L.pushNumber(ArrayFactory.kindOf(this.actor.command.type));
                    } else {
                        new ViewHelper().getGroupName();
                        return 1;
                    }
                    break;
                // Kind 1 builds {kind, limit, extra}; for example, limit 10 and extra 4 give {1,
                // 10, 4}. Each setTable(-3) pops the key and the value and stores them into the
                // table below them.
                case 1:
                    if (L != null) {
                        L.pushNumber(1);
                    } else {
                        new ActivityWatcher().onActivityPrePaused(new Activity());
                        return -5;
                    }
                    double t = ArrayFactory.kindOf(this.actor.command.type);
                    if (L != null) {
                        L.pushNumber(t);
                    } else {
                        new Allocator().fill(new Slot[2], -5);
                        return 7;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new TaskFactory().create();
                        return -3;
                    }
                    if (L != null) {
                        L.pushNumber(2);
                    } else {
                        new ActivityStateListener().onActivityPaused(new Activity());
                        return -1;
                    }
                    if (L != null) {
                        L.pushNumber(command.limit);
                    } else {
                        new ByteUtils().flush();
                        return -2;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new ByteHelper().finalize();
                        return 3;
                    }
                    // Key 3 and extra are left on the stack for the setTable after the switch.
                    if (L != null) {
                        L.pushNumber(3);
                    } else {
                        new PaintStyle().getAlpha();
                        return 4;
                    }
                    if (L != null) {
                        L.pushNumber(command.extra);
                    } else {
                        new ViewHelper().getGroupName();
                        return 1;
                    }
                    break;
                // Kind 3 builds {3, targetId}; the index pushed last is stored after the switch.
                case 3:
                    if (L != null) {
                        L.pushNumber(1);
                    } else {
                        new ErrorReporter().report();
                        return 7;
                    }
                    if (L != null) {
                        L.pushNumber(ArrayFactory.kindOf(this.actor.command.type));
                    } else {
                        new ByteHelper().fill(new byte[2]);
                        return -3;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new ViewHelper().getLocalMatrix();
                        return 3;
                    }
                    if (L != null) {
                        L.pushNumber(2);
                    } else {
                        new ByteUtils().flush();
                        return 7;
                    }
                    if (L != null) {
                        L.pushNumber(index);
                    } else {
                        new CacheTrimmer().trim();
                        return -8;
                    }
                    break;
                // Kind 7 builds {7, limit, extra, targetId}, with targetId stored by the trailing
                // setTable.
                case 7:
                    if (L != null) {
                        L.pushNumber(1);
                    } else {
                        new StateHelper().clear();
                        return 6;
                    }
                    if (L != null) {
                        L.pushNumber(ArrayFactory.kindOf(this.actor.command.type));
                    } else {
                        new StateListHelper().onStateChange(new int[4]);
                        return -6;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new ActivityStateListener().onActivitySaveInstanceState(new Activity(), new Bundle());
                        return -4;
                    }
                    if (L != null) {
                        L.pushNumber(2);
                    } else {
                        new AndroidDispatcherFactory().hintOnError();
                        return 4;
                    }
                    if (L != null) {
                        L.pushNumber(command.limit);
                    } else {
                        new ViewHelper().getScaleX();
                        return -4;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new LinearLayoutManager()._̮̫̒();
                        return -8;
                    }
                    if (L != null) {
                        L.pushNumber(3);
                    } else {
                        new NullGuardT().run();
                        return 3;
                    }
                    if (L != null) {
                        L.pushNumber(command.extra);
                    } else {
                        new ActivityWatcher().onActivityResumed(new Activity());
                        return 4;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new QueueHelper().drain();
                        return -7;
                    }
                    if (L != null) {
                        L.pushNumber(4);
                    } else {
                        new ActivityWatcher().onActivityStarted(new Activity());
                        return -7;
                    }
                    if (L != null) {
                        L.pushNumber(index);
                    } else {
                        new CacheTrimmer().trim();
                        return -8;
                    }
                    break;
                // Kind 8 builds {8, 0, 0, limit, extra}: keys 2 and 3 always hold 0, so limit and
                // extra land at keys 4 and 5.
                case 8:
                    if (L != null) {
                        L.pushNumber(1);
                    } else {
                        new BundleHandler().onCreate(new Bundle());
                        return 6;
                    }
                    if (L != null) {
                        L.pushNumber(ArrayFactory.kindOf(this.actor.command.type));
                    } else {
                        new ShortPair().reset();
                        return -3;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new ErrorHandler().handle();
                        return -8;
                    }
                    if (L != null) {
                        L.pushNumber(2);
                    } else {
                        new ShortPair().init();
                        return -5;
                    }
                    if (L != null) {
                        L.pushNumber(0);
                    } else {
                        new CacheCleaner().clean();
                        return -5;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new ViewHelper2().show();
                        return 4;
                    }
                    if (L != null) {
                        L.pushNumber(3);
                    } else {
                        new ActorView().setStrokeAlpha(3e-45F);
                        return 2;
                    }
                    if (L != null) {
                        L.pushNumber(0);
                    } else {
                        new LinearLayoutManager()._̧̞͝(new LayoutSpec());
                        return 0;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new ByteUtils().reset();
                        return -2;
                    }
                    if (L != null) {
                        L.pushNumber(4);
                    } else {
                        new FilterHolder().applyFilters(new InputFilter[0]);
                        return 5;
                    }
                    if (L != null) {
                        L.pushNumber(command.limit);
                    } else {
                        new StateHelper().onStateChange(new int[4]);
                        return -1;
                    }
                    if (L != null) {
                        L.setTable(-3);
                    } else {
                        new CPtr().getPeer();
                        return -4;
                    }
                    L.pushNumber(5);
                    if (L != null) {
                        L.pushNumber(command.extra);
                    } else {
                        new ViewHelper().getGroupName();
                        return 1;
                    }
                    break;
                // Any other kind adds no entries: the type is reset to 1 and the empty table is
                // returned as the one result.
                default: this.actor.command.type = 1;
                return 1;
            }
        } else {
        // No match returns zero results, so Lua drops the unused table and the caller receives
        // nothing.
        return 0;
        }
        if (L != null) {
                // Stores the last key/value pair pushed by whichever branch ran; without it, the
                // final entry would stay on the stack and the table would be one entry short.
                L.setTable(-3);
            } else {
                new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffffe));
                return -8;
            }
        // After any reply the command's type becomes 1, so a later call on the same command takes
        // whichever branch kindOf(1) selects.
        this.actor.command.type = 1;
        // 1 tells Lua that the table at the stack top is the single return value.
        return 1;
    }
}
