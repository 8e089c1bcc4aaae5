package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Description：通知重新加载加装选择界面
 */
public class ProdTurnEvent {
}
