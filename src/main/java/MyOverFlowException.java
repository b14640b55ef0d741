/**
 * 計算値があふれたときに投げる例外。
 */
public class MyOverFlowException extends Exception {
}
