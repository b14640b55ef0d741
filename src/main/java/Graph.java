/*
 * Builds a dose-entry applet with a text field, an update button, a legend and a graph canvas, all
 * placed at fixed pixel positions. init reads the y-axis auto flags and the curve count from
 * applet parameters, handing the count to UserFunction's static state, then calls setCurrentValue.
 * setCurrentValue sets the canvas x range and pushes the entered dose into the parameter array
 * shared with UserFunction. Pressing the button repeats that, runs the canvas calculation and
 * repaints, showing a dialog on MyOverFlowException. main runs the same applet in a Frame and lets
 * command-line flags replace the y settings.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;

/**
 * このアプレットはキャンバスを使ってグラフを
 * 書いて表示するアプレットです。
 * @see java.awt.Canvas
 */
public class Graph extends Applet {
  TextField param1 =new TextField();
  Button    submit =new Button();
  Legend    legend1 =new Legend();
  GraphCanvas graphCanvas1 =new GraphCanvas();

  static private final boolean DEV = false;

  /**
   * Indexed from 1; only param[1], the dose, is written here, and this same array is handed to
   * UserFunction.setParam.
   */
  private double[] param=new double[31];
  Label label1 = new Label();

  /**
   * このアプレット初期化メソッド。
   */
  public void init() {
    // With no layout manager, every setBounds below is an absolute pixel position inside the
    // 551x616 area.
    setLayout(null);
    setBackground(Color.white);
    setSize(551,616);
    label1.setText("投与量(mg)");
    this.add(label1);
    label1.setBounds(60,516,80,20);
    param1.setText("100");
    this.add(param1);
    param1.setBounds(144,516,80,20);
    submit.setLabel("更新");
    this.add(submit);
    submit.setBackground(Color.lightGray);
    submit.setBounds(72,444,80,20);
    this.add(legend1);
    legend1.setBounds(348,432,144,120);
    this.add(graphCanvas1);
    graphCanvas1.setBounds(36,12,480,396);

    SymAction lSymAction = new SymAction();
    submit.addActionListener(lSymAction);
    boolean yMinAuto=false,yMaxAuto=false;
    // Each parameter must be present and an integer, since a missing one makes Integer.valueOf
    // throw; only the value 1 turns auto scaling on.
    if (Integer.valueOf(getParameter("YMINI_AUTO")).intValue()==1)
      yMinAuto=true;
    if (Integer.valueOf(getParameter("YMAX_AUTO")).intValue()==1)
      yMaxAuto=true;
    graphCanvas1.setYAuto(yMinAuto,yMaxAuto);
    double yMin=0,yMax=30;
    graphCanvas1.setYMinMaxValue(yMin,yMax);
    // UserFunction.function rejects curve numbers above this count, and getLabel returns null past
    // it.
    int nFunc=Integer.valueOf(getParameter("GRAPHNUM"));
    UserFunction.setNFunc(nFunc);
    // Loads the default dose of 100 so UserFunction holds a parameter array before the button is
    // first pressed.
    setCurrentValue();

  }

  public static void main(String args[]){
    Frame f=new Frame("Graph");
    Graph graph=new Graph();
    //ブラウザの外ではパラメータを渡すスタブが要る
    graph.setStub(new java.applet.AppletStub(){
      public boolean isActive(){ return true; }
      public java.net.URL getDocumentBase(){ return null; }
      public java.net.URL getCodeBase(){ return null; }
      // GRAPHNUM gets "2" and every other name "1", so init starts with both y auto flags on.
      public String getParameter(String name){ return name.equals("GRAPHNUM")?"2":"1"; }
      public java.applet.AppletContext getAppletContext(){ return null; }
      public void appletResize(int width,int height){}
    });
    // init runs first, so the flag values parsed below overwrite the y settings it made.
    graph.init();
    boolean yMinAuto=true,yMaxAuto=true;
    double yMin=0,yMax=0;
    // Each flag consumes the next argument; only 0 turns auto off, a flag given last is ignored,
    // and unknown words are skipped; "-yMax 40 -yMaxAuto 0" gives a fixed top of 40.
    for(int i=0;i<args.length;i++){
      if (args[i].compareTo("-yMinAuto")==0){
        i++;
        if (i<args.length){
          if (Integer.valueOf(args[i]).intValue()==0){
            yMinAuto=false;
          }
        }
      }
      else if (args[i].compareTo("-yMaxAuto")==0){
        i++;
        if (i<args.length){
          if (Integer.valueOf(args[i]).intValue()==0){
            yMaxAuto=false;
          }
        }
      }
      else if (args[i].compareTo("-yMin")==0){
        i++;
        if (i<args.length){
          yMin=Double.valueOf(args[i]);
        }
      }
      else if (args[i].compareTo("-yMax")==0){
        i++;
        if (i<args.length){
          yMax=Double.valueOf(args[i]);
        }
      }
    }
    graph.graphCanvas1.setYAuto(yMinAuto,yMaxAuto);
    graph.graphCanvas1.setYMinMaxValue(yMin,yMax);
    graph.start();
    f.add("Center",graph);
    f.setSize(551,616);
    f.show();
  }

  public void setCurrentValue(){
    try{
      double xMax=48,xMin=0;
      if (xMax<=xMin){
        Frame f=MyUtil.getFrame(this);
        MyDialog myDialog=new MyDialog(f,"入力値エラー","x の最大値と最小値を入れ替えてください");
        myDialog.setSize(300,35);
        myDialog.setVisible(true);
        return;
      }
      graphCanvas1.setXMinMaxValue(xMin,xMax);
      // Non-numeric text is caught below: a dialog appears, setParam is skipped and param[1] keeps
      // its earlier value, though the x range above is already applied.
      param[1]=Double.valueOf(param1.getText()).doubleValue();
      UserFunction.setParam(param);
    }catch(NumberFormatException e){
      Frame f=MyUtil.getFrame(this);
      MyDialog myDialog=new MyDialog(f,"入力値エラー","正しい値を入力してください");
      myDialog.setSize(220,35);
      myDialog.setVisible(true);
    }
  }

  class SymAction implements java.awt.event.ActionListener  {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();
      if( object == submit )  {
        submit_ActionPerformed(event);
      }
    }
  }

  //ボタンが押されたときの処理
  void submit_ActionPerformed(java.awt.event.ActionEvent event) {

    // setCurrentValue handles its own input errors, so the calculation still runs, using the
    // previous dose.
    setCurrentValue();
    try{
      //全計算処理
      graphCanvas1.allCalc();
    }catch(MyOverFlowException e){
      //オーバーフロー処理をしているので、例外発生
      Frame f=MyUtil.getFrame(this);
      String msg="もう少し小さな値でお願いします．";
      // The canvas is still repainted after this dialog.
      MyDialog myDialog=new MyDialog(f,"すみません",msg);
      myDialog.setSize(250,35);
      myDialog.setVisible(true);
    }
    //再描画
    graphCanvas1.repaint();
  }
}
