/*
 * Handles key presses in a game client's chat input. Enter submits the typed line, and the up and
 * down arrow keys move through a history of at most ten sent lines. On Enter the line is cleared
 * from the input and recorded in the shared ChatLog's history. It is then either run as a local
 * slash command or sent over ClientMain.connection, either to one of two channels chosen by a
 * prefix, to the name in the destination field, or as ordinary chat. Most of the state it reads
 * and changes is static: ClientMain's player, connection, prefs and data tables, and flags in
 * AppPaths, SoundFlags and this class.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.Objects;

/**
 * Registered as a View.OnKeyListener, so the boolean returned from onKey tells Android whether the
 * key event was consumed; true stops the view's default handling of that event.
 */
public final class ChatKeyListener implements View.OnKeyListener {
    // Whether chat messages use the alternative message form (toggled by a chat command).
    public static boolean useAltMessage;
    /**
     * ChatLog whose dstInput, chatInput, history and historyIndex this listener reads and changes;
     * it is supplied once by the constructor and never replaced.
     */
    public final ChatLog chatLog;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i2, KeyEvent keyEvent) {
        String str2;
        String packetMessage;
        int i4;
        int i5;
        int i6;
        int i7 = 0;
        ChatLog chatLog3;
        MessageTableLoader messageTableLoader;
        ConnectionThread connectionThread;
        if (i2 == 66) {
            if (keyEvent == null) {
                return true;
            }
            // Only the release (ACTION_UP, value 1) submits, so one Enter press sends once rather
            // than on both down and up; the down event returns false and passes through to the
            // view.
            if (keyEvent.getAction() != 1) {
                return false;
            }
            ChatLog chatLog4 = this.chatLog;
            EditText editText = chatLog4.dstInput;
            if (editText == null) {
                return false;
            }
            Editable text = editText.getText();
            if (text == null) {
                return false;
            }
            // obj holds the destination field's text; it later decides whether a line that is not
            // a command is sent to a channel or to a named target.
            String obj = text.toString();
            EditText editText2 = this.chatLog.chatInput;
            if (editText2 == null) {
                return true;
            }
            Editable text2 = editText2.getText();
            if (text2 == null) {
                return true;
            }
            // obj2 is the line typed into the chat input, and every branch below works on this
            // string.
            String obj2 = text2.toString();
            if (ClientMain.registry == null) {
                return true;
            }
            BattleSprite battleSprite = ClientMain.player;
            if (battleSprite == null || (str2 = battleSprite.name) == null) {
                return true;
            }
            // The player's trimmed name is used as the sender in the chat packets built near the
            // end of the Enter branch.
            String trim = str2.trim();
            TextView textView2 = this.chatLog.chatInput;
            if (textView2 == null) {
                return true;
            }
            // The input is cleared before the emptiness test, so pressing Enter on an empty field
            // still ends here with the key consumed and nothing sent.
            textView2.setText((CharSequence) null);
            if (ClientMain.player == null || obj2.length() < 1) {
                return true;
            }
            LinkedList<String> linkedList = chatLog4.history;
            if (linkedList == null) {
                return false;
            }
            if (linkedList.size() != 0 && this.chatLog.history == null) {
                return false;
            }
            // Repeating the last line does not add a new history entry
            if (linkedList.size() == 0 || !obj2.equals(this.chatLog.history.getLast())) {
                LinkedList<String> linkedList2 = this.chatLog.history;
                if (linkedList2 == null) {
                    return true;
                }
                // Appending first and then trimming keeps at most ten entries: with ten stored,
                // the eleventh raises the size to 11 and removeFirst drops the oldest, leaving 10.
                linkedList2.addLast(obj2);
                LinkedList<String> linkedList3 = this.chatLog.history;
                if (linkedList3 == null) {
                    return true;
                }
                if (linkedList3.size() > 10) {
                    if (this.chatLog.history == null) {
                        return false;
                    }
                    this.chatLog.history.removeFirst();
                }
                LinkedList<String> linkedList4 = this.chatLog.history;
                if (linkedList4 == null) {
                    return true;
                }
                // Setting historyIndex to the size points one past the newest entry, so the next
                // up-arrow decrement lands on the line just sent.
                this.chatLog.historyIndex = linkedList4.size();
            }
            // Any non-empty line requires a connection object. If ClientMain.connection is null,
            // this throws NullPointerException even for purely local commands such as where.
            Objects.requireNonNull(ClientMain.connection);
            if (obj2 == null) {
                return false;
            }
            // Splitting with a limit of 2 isolates the first word. Text after the first space is
            // never used by the commands below, so '/where now' behaves like '/where'.
            String[] split = obj2.split(" ", 2);
            String str3_ = split[0];
            if (split.length > 1) {
                Objects.requireNonNull(split[1]);
            }
            if (str3_ == null) {
                return true;
            }
            // Only a leading slash on the first word makes a command. After any command branch, i7
            // is set to 1 so the line is not also sent as chat.
            if (str3_.startsWith("/")) {
                if (str3_ == null) {
                    return true;
                }
                String substring = str3_.substring(1);
                if (substring == null) {
                    return true;
                }
                // The crash command throws LoadException out of onKey; nothing in this method
                // catches it.
                if (substring.equals("crash")) {
                    throw new LoadException("You asked for a crash?");
                } else if (substring == null) {
                    return true;
                } else if (substring.equals("where")) {
                    // where prints the current map name and the player's tile coordinates: map
                    // 'town' at x 150, y 180 gives 'town ,150, 180'.
                    ChatLog chatLog5 = ClientMain.activity.hud.chatLog;
                    StringBuilder sb = new StringBuilder();
                    String str = ClientMain.world.world.map;
                    if (sb == null) {
                        return true;
                    }
                    sb.append(str);
                    if (sb == null) {
                        return false;
                    }
                    sb.append(" ,");
                    int i8 = ClientMain.player.x;
                    if (sb == null) {
                        return false;
                    }
                    sb.append(i8);
                    if (sb == null) {
                        return false;
                    }
                    sb.append(", ");
                    int i9 = ClientMain.player.y;
                    if (sb == null) {
                        return true;
                    }
                    sb.append(i9);
                    String sb2 = sb.toString();
                    if (chatLog5 == null) {
                        return true;
                    }
                    // Status lines from where, noshift, monsterhp, fastskup and hoai use this
                    // colour value; effect, mineffect, sound and bgm pass a different one.
                    chatLog5.addLine(sb2, 16776960);
                } else if (substring == null) {
                    return true;
                } else if (substring.equals("noshift") || substring.equals("ns")) {
                    // noshift flips the flag first and stores it under the preference key
                    // noshift_enemy. The message picked afterwards (702 when now on, 703 when now
                    // off) therefore describes the new state.
                    AppPaths.noShift = !AppPaths.noShift;
                    if (ClientMain.prefs == null) {
                        return true;
                    }
                    ClientMain.prefs.put("noshift_enemy", AppPaths.noShift);
                    ChatLog chatLog6 = ClientMain.activity.hud.chatLog;
                    MessageTableLoader messageTableLoader2 = ClientMain.data.tables.messages;
                    if (AppPaths.noShift) {
                        i6 = 702;
                    } else {
                        i6 = 703;
                        if (messageTableLoader2 == null) {
                            return false;
                        }
                    }
                    String message = messageTableLoader2.getMessage(i6);
                    if (chatLog6 == null) {
                        return false;
                    }
                    chatLog6.addLine(message, 16776960);
                } else if (substring == null) {
                    return false;
                } else if (substring.equals("monsterhp")) {
                    // Unlike noshift, the message here is chosen from the state before the toggle:
                    // 2181 when monster HP display was off and 2182 when it was on. The flag is
                    // flipped after the line is printed, and preferences are then saved.
                    if (!AppPaths.monsterHp) {
                        chatLog3 = ClientMain.activity.hud.chatLog;
                        messageTableLoader = ClientMain.data.tables.messages;
                        i5 = 2181;
                    } else {
                        chatLog3 = ClientMain.activity.hud.chatLog;
                        messageTableLoader = ClientMain.data.tables.messages;
                        i5 = 2182;
                        if (messageTableLoader == null) {
                            return true;
                        }
                    }
                    String message2 = messageTableLoader.getMessage(i5);
                    if (chatLog3 == null) {
                        return false;
                    }
                    chatLog3.addLine(message2, 16776960);
                    AppPaths.monsterHp = !AppPaths.monsterHp;
                    if (ClientMain.prefs == null) {
                        return true;
                    }
                    ClientMain.prefs.save();
                } else if (substring == null) {
                    return true;
                } else if (substring.equals("effect")) {
                    ChatLog chatLog7 = ClientMain.activity.hud.chatLog;
                    MessageTableLoader messageTableLoader3 = ClientMain.data.tables.messages;
                    // effect follows the same order: message 25 if effects are currently on, 24 if
                    // off. Then effectFlag is set to the opposite of isEffectOn() and preferences
                    // are saved.
                    if (AppPaths.isEffectOn()) {
                        i6 = 25;
                    } else {
                        i6 = 24;
                        if (messageTableLoader3 == null) {
                            return false;
                        }
                    }
                    String message3 = messageTableLoader3.getMessage(i6);
                    if (chatLog7 == null) {
                        return false;
                    }
                    chatLog7.addLine(message3, 16777060);
                    AppPaths.effectFlag = !AppPaths.isEffectOn();
                    if (ClientMain.prefs == null) {
                        return true;
                    }
                    ClientMain.prefs.save();
                } else if (substring == null) {
                    return false;
                } else {
                    // mineffect matches either the literal word or, through message 699 of the
                    // message table, an alternative command word.
                    boolean minEffect = substring.equals("mineffect");
                    if (!minEffect) {
                        // The whole command word may also match message 699
                        MessageTableLoader aliasMessages = ClientMain.data.tables.messages;
                        if (aliasMessages == null) {
                            return false;
                        }
                        String minEffectAlias = aliasMessages.getMessage(699);
                        if (str3_ == null) {
                            return true;
                        }
                        // str3_ still carries the leading slash, so the alternative only matches
                        // when message 699's text includes that slash.
                        minEffect = str3_.equals(minEffectAlias);
                    }
                    if (minEffect) {
                        ChatLog chatLog8 = ClientMain.activity.hud.chatLog;
                        MessageTableLoader messageTableLoader4 = ClientMain.data.tables.messages;
                        // Message 689 is shown when useAltMessage is already set and 688
                        // otherwise; the static flag is then inverted and preferences saved.
                        if (ChatKeyListener.useAltMessage) {
                            i6 = 689;
                        } else {
                            i6 = 688;
                            if (messageTableLoader4 == null) {
                                return false;
                            }
                        }
                        String message4 = messageTableLoader4.getMessage(i6);
                        if (chatLog8 == null) {
                            return false;
                        }
                        chatLog8.addLine(message4, 16777060);
                        ChatKeyListener.useAltMessage = !ChatKeyListener.useAltMessage;
                        if (ClientMain.prefs == null) {
                            return true;
                        }
                        ClientMain.prefs.save();
                    } else if (substring == null) {
                        return true;
                    } else if (substring.equals("sound")) {
                        ChatLog chatLog9 = ClientMain.activity.hud.chatLog;
                        MessageTableLoader messageTableLoader5 = ClientMain.data.tables.messages;
                        // sound picks message 29 or 28 from the current SoundFlags.sound and then
                        // flips it. Unlike the other toggles, it does not call prefs.save().
                        if (SoundFlags.sound) {
                            i6 = 29;
                        } else {
                            i6 = 28;
                            if (messageTableLoader5 == null) {
                                return false;
                            }
                        }
                        String message5 = messageTableLoader5.getMessage(i6);
                        if (chatLog9 == null) {
                            return true;
                        }
                        chatLog9.addLine(message5, 16777060);
                        SoundFlags.sound = !SoundFlags.sound;
                    } else if (substring == null) {
                        return false;
                    } else if (substring.equals("bgm")) {
                        ChatLog chatLog10 = ClientMain.activity.hud.chatLog;
                        MessageTableLoader messageTableLoader6 = ClientMain.data.tables.messages;
                        if (SoundFlags.bgm) {
                            i6 = 33;
                        } else {
                            i6 = 32;
                            if (messageTableLoader6 == null) {
                                return true;
                            }
                        }
                        String message6 = messageTableLoader6.getMessage(i6);
                        if (chatLog10 == null) {
                            return false;
                        }
                        chatLog10.addLine(message6, 16777060);
                        SoundFlags.bgm = !SoundFlags.bgm;
                        // After bgm is flipped, turning it on calls play(null, true) and turning
                        // it off calls stop(), so music changes as soon as the command runs.
                        if (SoundFlags.bgm) {
                            if (ClientMain.sounds == null) {
                                return false;
                            }
                            ClientMain.sounds.play(null, true);
                        } else if (ClientMain.sounds == null) {
                            return false;
                        } else {
                            ClientMain.sounds.stop();
                        }
                    } else if (substring == null) {
                        return false;
                    } else if (substring.equals("memo")) {
                        connectionThread = ClientMain.connection;
                        // memo sends a single OutgoingPacket2 built with 0 and prints nothing
                        // locally.
                        OutgoingPacket2 memoPacket = new OutgoingPacket2(0);
                        if (connectionThread == null) {
                            return false;
                        }
                        connectionThread.send(memoPacket);
                    } else if (substring == null) {
                        return true;
                    } else if (substring.equals("fastskup")) {
                        AppPaths.fastSkill = !AppPaths.fastSkill;
                        ChatLog chatLog11 = ClientMain.activity.hud.chatLog;
                        // fastskup reports the new value as true or false, giving for example
                        // 'Fast skill leveling is now true'; the flag is not saved to preferences
                        // here.
                        StringBuilder sb3 = StringHelper.newBuilder("Fast skill leveling is now ");
                        boolean z = AppPaths.fastSkill;
                        if (sb3 == null) {
                            return true;
                        }
                        sb3.append(z);
                        packetMessage = sb3.toString();
                        if (chatLog11 == null) {
                            return true;
                        }
                        chatLog11.addLine(packetMessage, 16776960);
                    } else if (substring == null) {
                        return true;
                    } else if (substring.equals("taekwon")) {
                        // taekwon, alchemist and blacksmith each send one packet whose form
                        // depends on ClientMain.settings.premium. Premium sends OutgoingPacket(n,
                        // null, null) with n of 3, 2 or 1; otherwise a different packet is sent
                        // for each command.
                        if (ClientMain.settings.premium) {
                            connectionThread = ClientMain.connection;
                            connectionThread.send(new OutgoingPacket(3, null, null));
                        } else {
                            connectionThread = ClientMain.connection;
                            connectionThread.send(new CommandMessage(1));
                        }
                    } else if (substring == null) {
                        return true;
                    } else if (substring.equals("alchemist")) {
                        if (ClientMain.settings.premium) {
                            connectionThread = ClientMain.connection;
                            connectionThread.send(new OutgoingPacket(2, null, null));
                        } else {
                            connectionThread = ClientMain.connection;
                            connectionThread.send(new OutgoingPacket(8));
                        }
                    } else if (substring == null) {
                        return true;
                    } else if (substring.equals("blacksmith")) {
                        if (ClientMain.settings.premium) {
                            connectionThread = ClientMain.connection;
                            connectionThread.send(new OutgoingPacket(1, null, null));
                        } else {
                            connectionThread = ClientMain.connection;
                            connectionThread.send(new OutgoingPacket(11));
                        }
                    } else if (substring == null) {
                        return false;
                    } else if (substring.startsWith("e")) {
                        if (substring == null) {
                            return true;
                        }
                        try {
                            i4 = Integer.parseInt(substring.substring(1));
                        } catch (NumberFormatException unused) {
                            // A missing or non-numeric suffix, as in '/e' or '/eabc', becomes -1.
                            // That fails the range test and shows the 'No such emotion' toast,
                            // where Toast length 1 is LENGTH_LONG.
                            i4 = -1;
                        }
                        if (i4 >= 0 && i4 < GameConstants.emotionIds().length) {
                            connectionThread = ClientMain.connection;
                            OutgoingPacket outgoingPacket = new OutgoingPacket(GameConstants.emotionIds()[i4], (ArrayFactory) null);
                            if (connectionThread == null) {
                                return true;
                            }
                            connectionThread.send(outgoingPacket);
                        } else {
                            Toast.makeText(ClientMain.activity, "No such emotion", 1).show();
                        }
                    } else if (substring == null) {
                        return true;
                    } else if (substring.equals("hoai")) {
                        // hoai flips AppPaths.aiEnabled and prints 'User AI ON' or 'User AI OFF'
                        // for the new state, without saving preferences.
                        AppPaths.aiEnabled = !AppPaths.aiEnabled;
                        ChatLog chatLog12 = ClientMain.activity.hud.chatLog;
                        StringBuilder sb4 = StringHelper.newBuilder("User AI ");
                        String str5_ = AppPaths.aiEnabled ? "ON" : "OFF";
                        if (sb4 == null) {
                            return true;
                        }
                        sb4.append(str5_);
                        packetMessage = sb4.toString();
                        if (chatLog12 == null) {
                            return true;
                        }
                        chatLog12.addLine(packetMessage, 16776960);
                    } else if (substring == null) {
                        return true;
                    } else if (substring.equals("savechat")) {
                        GameActivity gameActivity = ClientMain.activity;
                        // savechat copies the entire text shown in the chat view, not the history
                        // list, to the system clipboard as plain text labelled 'Copied Text'.
                        TextView textView3 = gameActivity.hud.chatLog.chatView;
                        if (textView3 == null) {
                            return true;
                        }
                        String obj3 = textView3.getText().toString();
                        if (gameActivity == null) {
                            return true;
                        }
                        ClipboardManager clipboardManager = (ClipboardManager) gameActivity.getSystemService("clipboard");
                        ClipData newPlainText = ClipData.newPlainText("Copied Text", obj3);
                        if (clipboardManager == null) {
                            return false;
                        }
                        clipboardManager.setPrimaryClip(newPlainText);
                        // Toast length 0 is LENGTH_SHORT; this confirmation shows only after the
                        // clip has been set.
                        Toast toast = Toast.makeText(ClientMain.activity, "Chat has been saved to clipboard", 0);
                        if (toast == null) {
                            return false;
                        }
                        toast.show();
                    } else {
                        // Any other command is looked up as an emotion name
                        int[] emotionIds = GameConstants.emotionIds();
                        // Linear scan over emotionIds: each id's name from emoteName is compared
                        // exactly with the command word. The first match sends OutgoingPacket with
                        // that id and stops; reaching the end without a match shows 'Invalid
                        // command'.
                        int length = emotionIds.length;
                        int i10 = 0;
                        while (true) {
                            if (i10 >= length) {
                                Toast toast = Toast.makeText(ClientMain.activity, "Invalid command", 0);
                                if (toast == null) {
                                    return false;
                                }
                                toast.show();
                                break;
                            }
                            int i11 = emotionIds[i10];
                            String emotionName = GameConstants.emoteName(i11);
                            if (substring == null) {
                                return false;
                            }
                            if (substring.equals(emotionName)) {
                                connectionThread = ClientMain.connection;
                                OutgoingPacket emotionPacket = new OutgoingPacket(i11, (ArrayFactory) null);
                                if (connectionThread == null) {
                                    return false;
                                }
                                connectionThread.send(emotionPacket);
                                break;
                            }
                            i10++;
                        }
                    }
                }
                // Marks the line as handled so the chat-sending block below is skipped for every
                // slash command, known or not.
                i7 = 1;
            }
            // Non-command lines are routed only when a connection exists; otherwise the key is
            // still consumed and nothing is sent.
            if (i7 == 0 && ClientMain.connection != null) {
                // A leading prefix sends the line to the party (0x108) or guild (0x17E) channel
                String str3 = obj;
                String str6 = AppPaths.percentFormat;
                if (obj2 == null) {
                    return false;
                }
                if (obj2.startsWith(str6)) {
                    if (obj2 == null) {
                        return false;
                    }
                    // substring(1) drops exactly one character whatever the prefix's length, so a
                    // line of the prefix followed by 'hi' is sent as 'hi'. The same holds for the
                    // second prefix below.
                    obj2 = obj2.substring(1);
                    str3 = ChatLog.whisperChannel;
                } else {
                    String str7 = AppPaths.currencySymbol;
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.startsWith(str7)) {
                        if (obj2 == null) {
                            return false;
                        }
                        obj2 = obj2.substring(1);
                        str3 = ChatLog.partyChannel;
                    }
                }
                // str3 starts as the destination field's text, so typing a channel's own name into
                // that field routes the line the same way as its prefix.
                String str8 = ChatLog.whisperChannel;
                if (str3 == null) {
                    return true;
                }
                if (str3.equals(str8)) {
                    ConnectionThread connectionThread2 = ClientMain.connection;
                    // Channel packets carry the sender name and the text, with 22 or 1 selecting
                    // the channel; the method returns as soon as the packet is sent.
                    connectionThread2.send(new ClientRequest(trim, obj2, 22));
                    return true;
                } else if (str3 == null) {
                    return false;
                } else {
                    if (str3.equals(ChatLog.partyChannel)) {
                        ConnectionThread connectionThread3 = ClientMain.connection;
                        connectionThread3.send(new ClientRequest(trim, obj2, 1));
                        return true;
                    }
                    // A non-empty destination that names neither channel sends a CommandMessage to
                    // the trimmed destination, which is read again from the field. An empty
                    // destination falls through to an ordinary Message carrying the sender name.
                    if (str3.length() > 0) {
                        EditText editText3 = this.chatLog.dstInput;
                        if (editText3 == null) {
                            return false;
                        }
                        Editable text3 = editText3.getText();
                        if (text3 == null) {
                            return true;
                        }
                        String obj4 = text3.toString();
                        if (obj4 == null) {
                            return false;
                        }
                        String trim2 = obj4.trim();
                        ConnectionThread connectionThread4 = ClientMain.connection;
                        CommandMessage commandMessage = new CommandMessage(trim2, obj2);
                        if (connectionThread4 == null) {
                            return true;
                        }
                        connectionThread4.send(commandMessage);
                        return true;
                    }
                    ConnectionThread connectionThread5 = ClientMain.connection;
                    Message message7 = new Message(trim, obj2);
                    if (connectionThread5 == null) {
                        return true;
                    }
                    connectionThread5.send(message7);
                    return true;
                }
            }
            return true;
        }
        // The up arrow steps back one history line on key release (ACTION_UP), while the down
        // arrow below acts on key press (ACTION_DOWN). The up key's press event falls through to
        // the key-code test and returns false.
        if (i2 == 19) {
            if (keyEvent == null) {
                return false;
            }
            if (keyEvent.getAction() == 1) {
                ChatLog chatLog13 = this.chatLog;
                // historyIndex is moved here without any bounds check, and ChatLog.refresh
                // receives whatever value results.
                chatLog13.historyIndex--;
                ChatLog.refresh(chatLog13);
                return true;
            }
        }
        if (i2 != 20) {
            return false;
        }
        if (keyEvent == null) {
            return true;
        }
        if (keyEvent.getAction() != 0) {
            return false;
        }
        ChatLog chatLog14 = this.chatLog;
        // Moves toward newer entries. As with the up arrow, no bound is enforced before refresh,
        // and releases of the down key return false above.
        chatLog14.historyIndex++;
        ChatLog.refresh(chatLog14);
        return true;
    }

    /**
     * Stores the ChatLog whose views and history the listener acts on. It is not null-checked
     * here, and onKey dereferences it on every Enter and arrow event it handles.
     */
    public ChatKeyListener(ChatLog chatLog2) {
        this.chatLog = chatLog2;
    }
}
