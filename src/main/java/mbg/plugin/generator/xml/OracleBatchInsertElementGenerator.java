/*
 * Oracle batch insert: there is no values keyword, each record becomes a select ... from dual, and
 * rows are joined by union all.
 */
package mbg.plugin.generator.xml;

import org.mybatis.generator.api.dom.xml.XmlElement;

public class OracleBatchInsertElementGenerator extends MysqlBatchInsertElementGenerator {

    @Override
    public void addElements(XmlElement parentElement) {
        parentElement.addElement(getBatchInsertElement("", "union all", "select %s from dual"));
    }
}
