// Stand-in for the ad SDK's bean callbacks of its request layer.
package unnamed;

public interface Callbacks {

    interface BeanConsumer<T> {
        void accept(T bean);
    }

    interface ErrorCallback extends VolleyNetwork.ErrorListener {
    }
}
