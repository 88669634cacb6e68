/*
 * Adds selectPage for Oracle by wrapping the selectAll query in two rownum subqueries.
 */
package mbg.plugin.generator.xml;

import mbg.plugin.utils.MbgHelper;

import org.mybatis.generator.api.dom.xml.TextElement;
import org.mybatis.generator.api.dom.xml.XmlElement;

public class OracleSelectPageElementGenerator extends SelectAllElementGenerator {

    @Override
    public void addElements(XmlElement parentElement) {
        XmlElement answer = getSelectAllElement();
        MbgHelper.setAttribute(answer, "id", "selectPage");
        // before selectAll's select, column list, from and condition
        answer.getElements().add(answer.getElements().size() - 4, new TextElement("select * from (select t.*, rownum rn from ("));
        // With offset 20 and limit 10, the inner query keeps rownum up to 30 and the outer one
        // keeps rn above 20, giving rows 21 to 30; the < and > signs are escaped for XML.
        answer.addElement(new TextElement(") t where rownum &lt;= #{offset} + #{limit}) where rn &gt; #{offset}"));
        parentElement.addElement(answer);
    }
}
