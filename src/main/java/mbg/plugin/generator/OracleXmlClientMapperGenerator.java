/*
 * Extends the shared mapper XML with Oracle paging and batch-insert statements.
 */
package mbg.plugin.generator;

import mbg.plugin.generator.xml.OracleBatchInsertElementGenerator;
import mbg.plugin.generator.xml.OracleSelectPageElementGenerator;

import org.mybatis.generator.api.dom.xml.XmlElement;

public class OracleXmlClientMapperGenerator extends XmlClientMapperGenerator {

    @Override
    protected XmlElement getSqlMapElement() {
        XmlElement root = super.getSqlMapElement();
        // These are appended after the common elements that super built, in the order they are
        // called.
        initializeAndExecuteGenerator(new OracleSelectPageElementGenerator(), root);
        initializeAndExecuteGenerator(new OracleBatchInsertElementGenerator(), root);
        return root;
    }

}
