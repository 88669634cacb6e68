/*
 * Builds the shared sql fragment Query_Condition_Clause, which the select statements include by
 * refid. Inside a where element, each non-BLOB column gets an if test on its Java property and
 * adds "and COLUMN = #{property}" only when the query sets that property. MyBatis's where element
 * drops the leading "and" and omits WHERE when no test passes, so an empty query matches every
 * row. BLOB columns cannot be filtered. For ID, the test expects <if test="id != null"> and ID =
 * #{id,jdbcType=BIGINT}.
 */
package mbg.plugin.generator.xml;

import org.mybatis.generator.api.IntrospectedColumn;
import org.mybatis.generator.api.dom.xml.Attribute;
import org.mybatis.generator.api.dom.xml.TextElement;
import org.mybatis.generator.api.dom.xml.XmlElement;
import org.mybatis.generator.codegen.mybatis3.MyBatis3FormattingUtilities;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.elements.AbstractXmlElementGenerator;

public class QueryConditionClauseElementGenerator extends AbstractXmlElementGenerator {

    @Override
    public void addElements(XmlElement parentElement) {
        XmlElement answer = new XmlElement("sql");
        answer.addAttribute(new Attribute("id", "Query_Condition_Clause"));
        context.getCommentGenerator().addComment(answer);

        XmlElement where = new XmlElement("where");
        for (IntrospectedColumn column : introspectedTable.getNonBLOBColumns()) {
            XmlElement ifElement = new XmlElement("if");
            ifElement.addAttribute(new Attribute("test", column.getJavaProperty() + " != null"));
            ifElement.addElement(new TextElement("and " + MyBatis3FormattingUtilities.getEscapedColumnName(column)
                    + " = " + MyBatis3FormattingUtilities.getParameterClause(column)));
            where.addElement(ifElement);
        }
        answer.addElement(where);
        parentElement.addElement(answer);
    }
}
