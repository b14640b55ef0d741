/*
 * Supplies the curves to plot from static state: function maps a curve number from 1 to 5 to one
 * formula, limited by the count set through setNFunc. Formulas read the parameter array stored by
 * setParam. Labels and colours are filled only for curves 1 and 2.
 */
import java.awt.Color;

abstract class UserFunction {
  private static double[] param;
  private static int nFunc;
  /**
   * Six slots with only 1 and 2 filled; slots 0 and 3 to 5 stay null.
   */
  private static final String[] label=new String[6];
  static{
    label[1]="graph1";
    label[2]="graph2";
  }
  private static final Color[] graphColor=new Color[6];
  static{
    graphColor[1]=Color.red;
    graphColor[2]=Color.magenta;
  }
  
  //価値計算を行う。
  //funcNo 番目の価値関数についての x:数量 での価値を返す。
  //funcNo が負、または nFunc を超える場合は例外
  //return文は各自、書き換えてください。
  public static double function(int funcNo, double x)
         throws IllegalArgumentException{
    // funcNo 0 passes this check and returns 0 through the default case.
    if (funcNo<0||nFunc<funcNo) throw new IllegalArgumentException();
    switch(funcNo){
    case 1:
      return function1(x);
    case 2:
      return function2(x);
    case 3:
      return function3(x);
    case 4:
      return function4(x);
    case 5:
      return function5(x);
    default:
      return 0;
    }
  }
  public static double function1(double x){
    double retValue =0;
    // Sums floor(x/8)+1 doses given every 8 units as a geometric series, then decays from the
    // latest multiple of 8; at x=0 the result is exactly 10.
    retValue = (10) / (1-Math.exp(-1*0.08152941176470589*8)) * (1-Math.exp(-1*0.08152941176470589*(Math.floor(x / 8) + 1)*8))*Math.exp(-1*0.08152941176470589*(x-8*((Math.floor(x / 8) + 1)-1)));
    return retValue;
  }
  public static double function2(double x){
    double retValue =0;
    double D=param[1];
    // With D=100 the scale is 3.333; at x=8 two doses give 3.333×(1+e^(-8k)) ≈ 5.07.
    retValue=(D/30) / (1-Math.exp(-1*0.08152941176470589*8)) * (1-Math.exp(-1*0.08152941176470589*(Math.floor(x / 8) + 1)*8))*Math.exp(-1*0.08152941176470589*(x-8*((Math.floor(x / 8) + 1)-1)));
    return retValue;
  }
  public static double function3(double x){
    double retValue =0;
    // Graph's array never writes param[2] or param[3], so they stay 0.0.
    retValue = param[3]*x*x + param[2]*x + param[1];
    return retValue;
  }
  public static double function4(double x){
    double retValue =0;
    retValue = param[2]*x + param[1];
    return retValue;
  }
  public static double function5(double x){
    double retValue =0;
    retValue = param[1];
    return retValue;
  }

  /**
   * Returns the array itself, index 0 null, so callers index by curve number.
   */
  public static Color[] getGraphColor(){
    return graphColor;
  }
  public static String getLabel(int i){
    if (i<1 || nFunc<i) return null;
    return label[i];
  }
  public static int getNFunc(){
    return nFunc;
  }
  public static void setNFunc(int nFunc){
    UserFunction.nFunc=nFunc;
  }
  public static void setParam(double[] param){
    // Keeps the caller's reference, so later writes to that array change every formula's result.
    UserFunction.param=param;
  }
}
