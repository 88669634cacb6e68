/*
 * Renders mapper XML with SqlmapRenderer in place of the default formatting; the plugin selects it
 * through the xmlFormatter property.
 */
package mbg.plugin.render;

import org.mybatis.generator.api.dom.DefaultXmlFormatter;
import org.mybatis.generator.api.dom.xml.Document;

public class SqlmapXmlFormatter extends DefaultXmlFormatter {

    @Override
    public String getFormattedContent(Document document) {

        return new SqlmapRenderer().render(document);
    }

}
