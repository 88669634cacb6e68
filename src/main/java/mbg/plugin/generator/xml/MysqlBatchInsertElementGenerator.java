/*
 * Builds the batchInsert statement, an insert element that takes a java.util.List. Its column
 * header and its per-record value rows come from the same filtered column list, so both stay in
 * the same order. Subclasses reuse getBatchInsertElement with their own keyword, row separator and
 * row format. For the test table it yields insert into USER_INFO (USER_NAME, CREATED_AT) values,
 * followed by a foreach of (#{item.userName,jdbcType=VARCHAR}, ...) rows separated by commas.
 */
package mbg.plugin.generator.xml;

import java.util.List;
import java.util.stream.Collectors;

import org.mybatis.generator.api.IntrospectedColumn;
import org.mybatis.generator.api.dom.xml.Attribute;
import org.mybatis.generator.api.dom.xml.TextElement;
import org.mybatis.generator.api.dom.xml.XmlElement;
import org.mybatis.generator.codegen.mybatis3.ListUtilities;
import org.mybatis.generator.codegen.mybatis3.MyBatis3FormattingUtilities;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.elements.AbstractXmlElementGenerator;

public class MysqlBatchInsertElementGenerator extends AbstractXmlElementGenerator {

    @Override
    public void addElements(XmlElement parentElement) {
        // The leading space keeps values apart from the closing parenthesis of the column list.
        parentElement.addElement(getBatchInsertElement(" values", ",", "(%s)"));
    }

    // one row a record, its values in rowFormat, the rows joined by separator
    protected XmlElement getBatchInsertElement(String valuesKeyword, String separator, String rowFormat) {
        XmlElement answer = new XmlElement("insert");
        answer.addAttribute(new Attribute("id", "batchInsert"));
        answer.addAttribute(new Attribute("parameterType", "java.util.List"));
        context.getCommentGenerator().addComment(answer);

        // Identity and generated-always columns are left out so the database fills them; this is
        // how the test table's ID drops out.
        List<IntrospectedColumn> columns =
                ListUtilities.removeIdentityAndGeneratedAlwaysColumns(introspectedTable.getAllColumns());
        answer.addElement(new TextElement("insert into " + introspectedTable.getFullyQualifiedTableNameAtRuntime() + " ("
                + columns.stream().map(MyBatis3FormattingUtilities::getEscapedColumnName).collect(Collectors.joining(", "))
                + ")" + valuesKeyword));

        XmlElement foreach = new XmlElement("foreach");
        foreach.addAttribute(new Attribute("collection", "list"));
        foreach.addAttribute(new Attribute("item", "item"));
        foreach.addAttribute(new Attribute("separator", separator));
        foreach.addElement(new TextElement(String.format(rowFormat, columns.stream()
                .map(column -> MyBatis3FormattingUtilities.getParameterClause(column, "item."))
                .collect(Collectors.joining(", ")))));
        answer.addElement(foreach);
        return answer;
    }
}
