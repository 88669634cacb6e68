/*
 * Adds selectCount: a count(*) over the table with the same condition include as selectAll, so for
 * one query object it counts the rows selectAll would return, as a java.lang.Long.
 */
package mbg.plugin.generator.xml;

import org.mybatis.generator.api.dom.xml.Attribute;
import org.mybatis.generator.api.dom.xml.TextElement;
import org.mybatis.generator.api.dom.xml.XmlElement;

public class SelectCountElementGenerator extends SelectAllElementGenerator {

    @Override
    public void addElements(XmlElement parentElement) {
        XmlElement answer = getSelectElement("selectCount", new Attribute("resultType", "java.lang.Long"));
        answer.addElement(new TextElement("select count(*) from " + introspectedTable.getFullyQualifiedTableNameAtRuntime()));
        answer.addElement(getQueryConditionIncludeElement());
        parentElement.addElement(answer);
    }
}
