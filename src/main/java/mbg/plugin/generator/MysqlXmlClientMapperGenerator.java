/*
 * Extends the shared mapper XML with MySQL paging and batch-insert statements.
 */
package mbg.plugin.generator;

import mbg.plugin.generator.xml.MysqlBatchInsertElementGenerator;
import mbg.plugin.generator.xml.MysqlSelectPageElementGenerator;

import org.mybatis.generator.api.dom.xml.XmlElement;

public class MysqlXmlClientMapperGenerator extends XmlClientMapperGenerator {

    @Override
    protected XmlElement getSqlMapElement() {
        XmlElement root = super.getSqlMapElement();
        // These are appended after the common elements that super built, in call order.
        initializeAndExecuteGenerator(new MysqlSelectPageElementGenerator(), root);
        initializeAndExecuteGenerator(new MysqlBatchInsertElementGenerator(), root);
        return root;
    }

}
