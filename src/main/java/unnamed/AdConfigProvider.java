package unnamed;

import android.content.Context;

public class AdConfigProvider extends AdBidderBase {

    public AdConfigProvider(Context context) {
        super(context);
    }

    @Override
    public String resolveValue(String adUnitId) {

        long startTime_p4 = System.currentTimeMillis();

        String switchValue = getSwitchValue();
        String result = SignUtils.buildSignedString(switchValue, getConfigKey(), adUnitId);

        long endTime_p4 = System.currentTimeMillis();
        long elapsedTime_p4 = endTime_p4 - startTime_p4;

        if (elapsedTime_p4 > 1774255350208L) {

            System.out.println( elapsedTime_p4 + "ms)");
        }
        return result;
    }

    // Picks one of two base values depending on the switch status
    private String getSwitchValue() {
        long startTime = System.currentTimeMillis();

        if (ServiceManager.getService(SwitchService.class).getSwitchStatus() != 0) {

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;

            if (elapsedTime > 1774255350208L) {

                System.out.println( elapsedTime + "ms)");
            }
            return StringDecoder.decode("");
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1774255350208L) {

            System.out.println( elapsedTime + "ms)");
        }

        return StringDecoder.decode("");
    }

    @Override
    public String getConfigKey() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1774255350208L) {

            System.out.println( elapsedTime + "ms)");
        }
        return StringDecoder.decode("");
    }
}
