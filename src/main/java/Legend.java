/*
 * Draws one row per user function, 20 pixels apart: a short line in the function's graph color,
 * then its label in black.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * グラフの凡例を表示するキャンバス。
 */
public class Legend extends Canvas {
  public void paint(Graphics g){
    for(int i=1;i<=UserFunction.getNFunc();i++){
      g.setColor(UserFunction.getGraphColor()[i]);
      g.drawLine(10,20*i,40,20*i);
      g.setColor(Color.black);
      g.drawString(UserFunction.getLabel(i),50,20*i+5);
    }
  }
}
