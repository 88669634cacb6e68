/*
 * Extends MBG's mapper interface generator so that each table's mapper also declares selectAll,
 * selectCount, selectPage and batchInsert, matching the statements built by the plugin's XML
 * element generators. The query methods take the record type plus QUERY_SUFFIX, which is the class
 * QueryModelGenerator writes, and batchInsert takes a list of the all-fields class. context and
 * introspectedTable must be set before getProject or the hook method runs, since both read them.
 */
package mbg.plugin.generator;

import mbg.plugin.utils.MbgConstants;

import org.mybatis.generator.api.dom.java.FullyQualifiedJavaType;
import org.mybatis.generator.api.dom.java.Interface;
import org.mybatis.generator.api.dom.java.Method;
import org.mybatis.generator.api.dom.java.Parameter;
import org.mybatis.generator.codegen.mybatis3.javamapper.JavaMapperGenerator;

public class JavaClientMapperGenerator extends JavaMapperGenerator {

    /**
     * The parent is given no project, so getProject below reads it from the context's Java client
     * configuration instead.
     */
    public JavaClientMapperGenerator() {
        super(null);
    }

    @Override
    public String getProject() {
        return context.getJavaClientGeneratorConfiguration().getTargetProject();
    }

    // after MBG's last method, one for each statement the plugin's XML adds
    @Override
    protected void addUpdateByPrimaryKeyWithoutBLOBsMethod(Interface interfaze) {
        super.addUpdateByPrimaryKeyWithoutBLOBsMethod(interfaze);
        FullyQualifiedJavaType query = new FullyQualifiedJavaType(introspectedTable.getBaseRecordType() + MbgConstants.QUERY_SUFFIX);
        FullyQualifiedJavaType records = FullyQualifiedJavaType.getNewListInstance();
        records.addTypeArgument(new FullyQualifiedJavaType(introspectedTable.getBaseRecordType()));
        FullyQualifiedJavaType insertRecords = FullyQualifiedJavaType.getNewListInstance();
        // This type comes from the table's rules rather than being fixed to the base record; the
        // test expects List<UserInfo>.
        insertRecords.addTypeArgument(introspectedTable.getRules().calculateAllFieldsClass());

        addMethod(interfaze, "selectAll", records, query, "query");
        // The method returns a primitive long, while the selectCount element declares
        // java.lang.Long as its result type.
        addMethod(interfaze, "selectCount", new FullyQualifiedJavaType("long"), query, "query");
        addMethod(interfaze, "selectPage", records, query, "query");
        addMethod(interfaze, "batchInsert", FullyQualifiedJavaType.getIntInstance(), insertRecords, "records");
    }

    private void addMethod(Interface interfaze, String name, FullyQualifiedJavaType returnType,
            FullyQualifiedJavaType parameterType, String parameterName) {
        Method method = new Method(name);
        method.setAbstract(true);
        method.setReturnType(returnType);
        method.addParameter(new Parameter(parameterType, parameterName));
        context.getCommentGenerator().addGeneralMethodComment(method, introspectedTable);
        interfaze.addImportedType(returnType);
        interfaze.addImportedType(parameterType);
        interfaze.addMethod(method);
    }
}
