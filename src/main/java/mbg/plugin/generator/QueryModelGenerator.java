/*
 * Generates one extra model class per table, named after the record type plus QUERY_SUFFIX and
 * extending that record. A query object therefore carries the record's properties for the
 * condition clause, plus offset and limit for paging. It is the parameter type of the selectAll,
 * selectCount and selectPage statements and of the matching mapper methods.
 */
package mbg.plugin.generator;

import java.util.Collections;
import java.util.List;

import mbg.plugin.utils.MbgConstants;

import org.mybatis.generator.api.IntrospectedTable;
import org.mybatis.generator.api.dom.java.CompilationUnit;
import org.mybatis.generator.api.dom.java.Field;
import org.mybatis.generator.api.dom.java.FullyQualifiedJavaType;
import org.mybatis.generator.api.dom.java.JavaVisibility;
import org.mybatis.generator.api.dom.java.TopLevelClass;
import org.mybatis.generator.codegen.AbstractJavaGenerator;
import org.mybatis.generator.config.Context;

public class QueryModelGenerator extends AbstractJavaGenerator {

    public QueryModelGenerator(Context context, IntrospectedTable introspectedTable) {
        // Files go to the Java model target project, beside the records. Context and table are set
        // here because getCompilationUnits reads both.
        super(context.getJavaModelGeneratorConfiguration().getTargetProject());
        setContext(context);
        setIntrospectedTable(introspectedTable);
    }

    @Override
    public List<CompilationUnit> getCompilationUnits() {
        TopLevelClass topLevelClass = new TopLevelClass(introspectedTable.getBaseRecordType() + MbgConstants.QUERY_SUFFIX);
        topLevelClass.setVisibility(JavaVisibility.PUBLIC);
        topLevelClass.setSuperClass(introspectedTable.getBaseRecordType());
        // Accessors come from Lombok at compile time, so the generated class holds fields only, as
        // the test asserts.
        topLevelClass.addAnnotation("@Getter");
        topLevelClass.addAnnotation("@Setter");
        topLevelClass.addImportedType("lombok.Getter");
        topLevelClass.addImportedType("lombok.Setter");

        for (String name : new String[] {"offset", "limit"}) {
            Field field = new Field(name, new FullyQualifiedJavaType("java.lang.Integer"));
            field.setVisibility(JavaVisibility.PRIVATE);
            topLevelClass.addField(field);
        }
        return Collections.singletonList(topLevelClass);
    }
}
