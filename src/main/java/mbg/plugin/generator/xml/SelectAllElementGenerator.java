/*
 * Builds selectAll, which takes the query object and maps rows through the table's base result
 * map. Its body runs select, the base column list include, from the table, and the
 * Query_Condition_Clause include. The page and count generators extend this class and reuse its
 * three helpers.
 */
package mbg.plugin.generator.xml;

import mbg.plugin.utils.MbgConstants;

import org.mybatis.generator.api.dom.xml.Attribute;
import org.mybatis.generator.api.dom.xml.TextElement;
import org.mybatis.generator.api.dom.xml.XmlElement;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.elements.AbstractXmlElementGenerator;

public class SelectAllElementGenerator extends AbstractXmlElementGenerator {

    @Override
    public void addElements(XmlElement parentElement) {
        parentElement.addElement(getSelectAllElement());
    }

    /**
     * The four children are added in this order with nothing after them; the Oracle page generator
     * counts back four children to find the select text.
     */
    protected XmlElement getSelectAllElement() {
        XmlElement answer = getSelectElement("selectAll", new Attribute("resultMap", introspectedTable.getBaseResultMapId()));
        answer.addElement(new TextElement("select"));
        answer.addElement(getBaseColumnListElement());
        answer.addElement(new TextElement("from " + introspectedTable.getFullyQualifiedTableNameAtRuntime()));
        answer.addElement(getQueryConditionIncludeElement());
        return answer;
    }

    protected XmlElement getSelectElement(String id, Attribute resultAttribute) {
        XmlElement answer = new XmlElement("select");
        answer.addAttribute(new Attribute("id", id));
        answer.addAttribute(new Attribute("parameterType", introspectedTable.getBaseRecordType() + MbgConstants.QUERY_SUFFIX));
        answer.addAttribute(resultAttribute);
        context.getCommentGenerator().addComment(answer);
        return answer;
    }

    /**
     * The refid must equal the id that QueryConditionClauseElementGenerator gives its sql
     * fragment.
     */
    protected XmlElement getQueryConditionIncludeElement() {
        XmlElement answer = new XmlElement("include");
        answer.addAttribute(new Attribute("refid", "Query_Condition_Clause"));
        return answer;
    }
}
