// Stand-in for the ad SDK's account balance: no account, zero.
package unnamed;

import java.math.BigDecimal;

public class BalanceHelper {
    private static final BalanceHelper instance = new BalanceHelper();

    public static BalanceHelper getInstance() {
        return instance;
    }

    public BigDecimal getBalance() {
        return BigDecimal.ZERO;
    }
}
