/*
 * Modeless dialog showing a single message label; closing its window disposes it, so the caller
 * can open one and carry on.
 */
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * メッセージを一行で表示するダイアログ。
 */
public class MyDialog extends Dialog {
  public MyDialog(Frame owner,String title,String message){
    super(owner,title,false);
    add(new Label(message));
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){
        dispose();
      }
    });
  }
}
