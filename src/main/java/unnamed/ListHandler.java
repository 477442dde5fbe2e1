package unnamed;

import java.util.ArrayList;

public class ListHandler<T> {
    public void handleList(ArrayList<T> list, boolean flag) {
    }
}
