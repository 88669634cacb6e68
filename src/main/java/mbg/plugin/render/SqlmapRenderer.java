package mbg.plugin.render;

import org.mybatis.generator.api.dom.xml.render.DocumentRenderer;

// XML declaration, DOCTYPE and indented elements, as MBG renders them
public class SqlmapRenderer extends DocumentRenderer {

}
