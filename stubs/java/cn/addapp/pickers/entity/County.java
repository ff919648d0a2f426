// Stand-in for cn.addapp.pickers.entity.County (pickers library, not served): a named county.
package cn.addapp.pickers.entity;

public class County {
    private final String name;

    public County(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
