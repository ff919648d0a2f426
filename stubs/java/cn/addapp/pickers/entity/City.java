// Stand-in for cn.addapp.pickers.entity.City (pickers library, not served): a named city and its counties.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City {
    private final String name;
    private final List<County> counties = new ArrayList<>();

    public City(String name) {
        this.name = name;
    }

    public List<County> getCounties() {
        return counties;
    }

    @Override
    public String toString() {
        return name;
    }
}
