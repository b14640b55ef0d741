/*
 * Drives the Graph application through its main method: tests enter a dose into param1, fire
 * submit, then check the canvas samples, y range, error dialogs and rendered pixel colors.
 * Disposing every window after each test lets start find only the newly opened window.
 */
import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Test;

public class GraphTest {
  //Graph.main で開いたウィンドウの Graph
  static Graph start(String... args){
    Graph.main(args);
    // Picks the first showing frame, which is why earlier windows must be disposed first.
    for(Frame f:Frame.getFrames())
      if (f.isShowing()) return (Graph)f.getComponent(0);
    throw new AssertionError("no window");
  }
  //投与量を入れて 更新 を押す
  static GraphCanvas press(Graph g,String dose){
    g.param1.setText(dose);
    // Delivers the action event straight to the button instead of simulating a click.
    g.submit.dispatchEvent(new ActionEvent(g.submit,ActionEvent.ACTION_PERFORMED,""));
    return g.graphCanvas1;
  }
  static boolean dialogShowing(String title){
    for(Window w:Window.getWindows())
      if (w instanceof MyDialog && w.isShowing() && ((MyDialog)w).getTitle().equals(title)) return true;
    return false;
  }
  static Set<Integer> colors(Canvas c){
    BufferedImage im=new BufferedImage(c.getWidth(),c.getHeight(),BufferedImage.TYPE_INT_RGB);
    // Paints into an offscreen image so pixel colors can be collected without the screen.
    c.paint(im.getGraphics());
    Set<Integer> s=new HashSet<Integer>();
    for(int x=0;x<im.getWidth();x++)
      for(int y=0;y<im.getHeight();y++) s.add(im.getRGB(x,y));
    return s;
  }

  @After public void close(){
    for(Window w:Window.getWindows()) w.dispose();
  }

  @Test public void plotFollowsDoseAndRange() throws Exception{
    GraphCanvas c=press(start("-yMinAuto","0","-yMaxAuto","0","-yMin","0","-yMax","30"),"600");
    // Graph 2 must be exactly twice graph 1 at every sampled point.
    for(int k=0;k<c.value[1].length;k++) assertEquals(2*c.value[1][k],c.value[2][k],1e-9);
    assertEquals(0,c.yMin,0);
    assertEquals(30,c.yMax,0);
    close();
    c=press(start(),"600");
    assertEquals(Arrays.stream(c.value[1]).min().getAsDouble(),c.yMin,0);
    assertEquals(Arrays.stream(c.value[2]).max().getAsDouble(),c.yMax,0);
    close();
    // A flag with no value after it must not make startup throw.
    start("-yMinAuto");
  }

  @Test public void badDosesOpenDialogsAndKeepCurves(){
    Graph g=start();
    double[][] v=press(g,"100").value;
    double[][] w=press(g,"abc").value;
    assertArrayEquals(v[2],w[2],0);
    assertTrue(dialogShowing("入力値エラー"));
    // An overflowing dose must leave the very same sample array in place.
    assertSame(w,press(g,"1e400").value);
    assertTrue(dialogShowing("すみません"));
  }

  @Test public void drawsCurvesAfterUpdateAndLegend(){
    Graph g=start();
    int red=Color.red.getRGB(),magenta=Color.magenta.getRGB();
    // No update yet means no samples, so no red curve.
    assertFalse(colors(g.graphCanvas1).contains(red));
    press(g,"100");
    for(Canvas c:new Canvas[]{g.graphCanvas1,g.legend1})
      assertTrue(colors(c).containsAll(Arrays.asList(red,magenta)));
    close();
    //枠よりずっと下の graph2 は枠の中に描かない
    g=start("-yMinAuto","0","-yMaxAuto","0","-yMin","0","-yMax","30");
    // A huge negative dose puts the magenta curve far below the fixed range, and clipping keeps it
    // out of the frame.
    assertFalse(colors(press(g,"-4e9")).contains(magenta));
  }

  @Test(expected=IllegalArgumentException.class)
  public void functionRejectsFuncNoBeyondNFunc(){
    start();
    UserFunction.function(UserFunction.getNFunc()+1,0);
  }
}
