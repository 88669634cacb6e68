/*
 * Static helpers that read and write XmlElement attributes by name. They also tell MySQL from
 * Oracle by a case-insensitive search of the JDBC connection URL.
 */
package mbg.plugin.utils;

import java.util.List;
import java.util.Optional;

import org.mybatis.generator.api.dom.xml.Attribute;
import org.mybatis.generator.api.dom.xml.XmlElement;
import org.mybatis.generator.config.Context;

public class MbgHelper {

    public static Attribute getAttribute(XmlElement element, String name) {
        // Gives null, not an exception, when no attribute has that name.
        return element.getAttributes().stream().filter(attr -> attr.getName().equals(name)).findAny().orElse(null);
    }

    public static void setAttribute(XmlElement element, String name, String value) {
        List<Attribute> attrs = element.getAttributes();
        Optional<Attribute> exists = attrs.stream().filter(attr -> attr.getName().equals(name)).findAny();
        Attribute newAttr = new Attribute(name, value);
        if (exists.isPresent()) {
            // A match is replaced at its own index, so attribute order is kept; only one matching
            // entry is replaced.
            attrs.set(attrs.indexOf(exists.get()), newAttr);
        } else {
            attrs.add(newAttr);
        }
    }

    public static boolean isMysqlDB(Context context) {
        String conn = context.getJdbcConnectionConfiguration().getConnectionURL();
        return conn.toLowerCase().contains("mysql");
    }

    public static boolean isOracleDB(Context context) {
        String conn = context.getJdbcConnectionConfiguration().getConnectionURL();
        return conn.toLowerCase().contains("oracle");
    }
}
