/*
 * Parses a JSON array into a List whose element class is chosen at run time, building the List<T>
 * type by hand since erasure hides T from Gson.
 */
package tai.mengzhu.circle.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonListUtils {

    private static Gson gson;

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        if (gson == null)gson = new Gson();
        List<T> mList = new ArrayList<>();
        //通过自定义的ListTypeToken得到List<T>的Type，再将JSON转换成List<T>
        try {
            // Parse errors are printed and leave the empty list; null or empty json makes Gson
            // return null.
            mList = gson.fromJson(json, new ListTypeToken<T>(cls));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }
//自定义implements ParameterizedType目的是为了我们自己创建我们想要的类型
    public static class ListTypeToken<T> implements ParameterizedType {

        private Class<?> cls;

        public ListTypeToken(Class<T> cls) {
            this.cls = cls;
        }
        /**
         * 返回列表元素的数据类型
         **/
        @Override
        public Type[] getActualTypeArguments() {
            // Reporting cls as the sole type argument makes this describe List<cls>, e.g.
            // List<Foo> for Foo.class.
            return new Type[]{cls};
        }


        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }
}
