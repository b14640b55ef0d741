/*
 * Samples every user function once per pixel column across the x range, optionally takes the y
 * range from the samples' extremes, and paint draws a labelled frame with one clipped polyline per
 * function. The setters come before allCalc, and until an allCalc call succeeds paint shows only
 * the frame and its labels.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * UserFunction のグラフを描くキャンバス。
 */
public class GraphCanvas extends Canvas {
  private boolean yMinAuto,yMaxAuto;
  private double xMin,xMax;
  double yMin,yMax;
  //value[i][k]: i 番目の関数の k 点目の値。allCalc 前は null
  double[][] value;

  public void setYAuto(boolean yMinAuto,boolean yMaxAuto){
    this.yMinAuto=yMinAuto;
    this.yMaxAuto=yMaxAuto;
  }
  public void setYMinMaxValue(double yMin,double yMax){
    this.yMin=yMin;
    this.yMax=yMax;
  }
  public void setXMinMaxValue(double xMin,double xMax){
    this.xMin=xMin;
    this.xMax=xMax;
  }

  //幅 1 ピクセルに 1 点ずつ計算する。有限でない値があれば前のグラフを残して例外
  public void allCalc() throws MyOverFlowException{
    int n=UserFunction.getNFunc(),w=getWidth();
    // Row 0 stays unused so that rows match function numbers, which start at 1.
    double[][] v=new double[n+1][w];
    double min=Double.MAX_VALUE,max=-Double.MAX_VALUE;
    for(int i=1;i<=n;i++){
      for(int k=0;k<w;k++){
        // Column k maps linearly onto the x range: with w=101, xMin=0, xMax=10, k=50 gives x=5.
        v[i][k]=UserFunction.function(i,xMin+(xMax-xMin)*k/(w-1));
        if (!Double.isFinite(v[i][k])) throw new MyOverFlowException();
        min=Math.min(min,v[i][k]);
        max=Math.max(max,v[i][k]);
      }
    }
    if (yMinAuto) yMin=min;
    if (yMaxAuto) yMax=max;
    // Assigned only after every sample is finite, so a throw leaves the old curves and y range in
    // place.
    value=v;
  }

  public void paint(Graphics g){
    //枠の位置と大きさ
    int l=50,t=10,w=getWidth()-60,h=getHeight()-30;
    g.setColor(Color.black);
    g.drawRect(l,t,w,h);
    g.drawString(String.format("%.2f",yMax),0,t+10);
    g.drawString(String.format("%.2f",yMin),0,t+h);
    g.drawString(String.format("%.2f",xMin),l,t+h+15);
    g.drawString(String.format("%.2f",xMax),l+w-30,t+h+15);
    if (value==null) return;
    g.clipRect(l,t,w+1,h+1);
    for(int i=1;i<value.length;i++){
      g.setColor(UserFunction.getGraphColor()[i]);
      int n=value[i].length-1;
      // Each sample maps to pixel y = t+h-h*(v-yMin)/(yMax-yMin): with t=10, h=100, range 0..30,
      // v=15 lands at 60.
      for(int k=1;k<=n;k++)
        g.drawLine(l+w*(k-1)/n,(int)(t+h-h*(value[i][k-1]-yMin)/(yMax-yMin)),
                   l+w*k/n,(int)(t+h-h*(value[i][k]-yMin)/(yMax-yMin)));
    }
  }
}
