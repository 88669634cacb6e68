/*
 * Adds selectPage for MySQL: the selectAll statement with its id replaced, plus limit offset,
 * limit appended after the condition, with both values read from the query object.
 */
package mbg.plugin.generator.xml;

import mbg.plugin.utils.MbgHelper;

import org.mybatis.generator.api.dom.xml.TextElement;
import org.mybatis.generator.api.dom.xml.XmlElement;

public class MysqlSelectPageElementGenerator extends SelectAllElementGenerator {

    @Override
    public void addElements(XmlElement parentElement) {
        XmlElement answer = getSelectAllElement();
        MbgHelper.setAttribute(answer, "id", "selectPage");
        answer.addElement(new TextElement("limit #{offset}, #{limit}"));
        parentElement.addElement(answer);
    }
}
