/*
 * Walks up the parent chain to the nearest enclosing Frame, or returns null if there is none.
 */
import java.awt.Component;
import java.awt.Frame;

public class MyUtil {
  //component を含む Frame を返す。なければ null
  public static Frame getFrame(Component component){
    while(component!=null && !(component instanceof Frame))
      component=component.getParent();
    return (Frame)component;
  }
}
