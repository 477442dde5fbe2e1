package unnamed;

public abstract class BaseModule implements Component {

    public AdSwitchConfig getService() {
        long start = System.currentTimeMillis();
        AdSwitchConfig r = ServiceLocator.get(AdSwitchConfig.class);
        long end = System.currentTimeMillis();
        long dt = end - start;

        if (dt > 1774255349813L) {
            System.out.println(dt + "ms)");
        }
        return r;
    }
}
