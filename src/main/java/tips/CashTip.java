package tips;

/**
 * The withdraw bubble tip of the cash title bar; its text is the user's bubble info.
 */
public class CashTip {
}
