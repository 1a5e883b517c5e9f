/*
 * Sends the text of an input field to the server when a button is clicked, as a command tagged
 * with the entry's character id. The constructor's argument order picks the mode. With (EditText,
 * entry) the field must hold a six-character birth date, which is sent encoded as bytes. With
 * (entry, EditText) the raw text is sent unchanged.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class TextSubmitListener2 implements View.OnClickListener {

    /**
     * Set only by the constructor that ran: 0 for the birth-date form, 1 for plain text; no other
     * value is ever assigned.
     */
    public final int mode;
    public final ImageCacheEntry entry;
    public final EditText editText;

    public TextSubmitListener2(EditText editText,ImageCacheEntry entry){
        this.mode=0;
        this.editText=editText;
        this.entry=entry;
    }

    public TextSubmitListener2(ImageCacheEntry entry,EditText editText){
        this.mode=1;
        this.entry=entry;
        this.editText=editText;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
                case 0:
                    if(editText!=null){
                        Editable field_editable=editText.getText();
                        if(field_editable==null)new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(0xFFFFFFFF));
                        else {
                          String field_text=field_editable.toString();
                          if(field_text==null)new ViewHelper().setScaleY(4e-45F);
                          else if(field_text.length()!=6){
                              Toast toast=Toast.makeText(
                                      ClientMain.activity,
                                      "Birth date should have YYMMDD format and have 6 digits.",
                                      Toast.LENGTH_LONG);
                              if(toast!=null)toast.show();
                              else new ShortPair().release();
                          } else{
                              // Valid input becomes a byte array built with the fixed arguments 2
                              // and 6, and that array, not the string, goes into the command.
                              byte[] field_data= CryptoUtil.fixedBytes(field_text, 2, 6);
                              ConnectionThread connection=ClientMain.connection;
                              int field_message_type=entry.info.charId;
                              CommandMessage command=new CommandMessage(field_message_type,field_data);
                              if(connection==null)new LinearLayoutManager()._͎̜̠();
                              else connection.send(command);
                          }
                        }
                    } else new ShortPair().reset();
                    break;
                case 1:
                    ConnectionThread connection=ClientMain.connection;
                    // Mode 1 sends the field text as a string with no length or format check, so
                    // even an empty string is sent.
                    int field_message_type_2=entry.info.charId;
                    if(editText==null)new ViewHelper().getLocalMatrix();
                    else{
                        Editable field_text_2=editText.getText();
                        if(field_text_2==null)new ViewHelper().getGroupName();
                        else{
                            String field_data_2=field_text_2.toString();
                            CommandMessage command_2=new CommandMessage(
                                field_message_type_2,
                                field_data_2);
                            if(connection==null)new ByteUtils().finish();
                            else connection.send(command_2);
                        }
                    }
        }


    }
}
