package unnamed;

public abstract class BaseModule implements Component {

    public AdSwitchConfig getService() {
        return ServiceLocator.get(AdSwitchConfig.class);
    }
}
