package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class DeserializedPropertyDescriptor(
    containingDeclaration: NodeResult,
    codeNode: CodeNode?,
    annotations: Annotations,
    modality: Modality,
    visibility: Visibility,
    isVar: Boolean,
    name: Name,
    kind: CallableMemberDescriptor.Kind,
    isLateInit: Boolean,
    isConst: Boolean,
    isExternal: Boolean,
    isDelegated: Boolean,
    isExpect: Boolean,
    override val proto: ProtoBuf.Property,
    override val nameResolver: ValueTable,
    override val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    override val containerSource: ContainerSource?,
) : PropertyDescriptorBase(
    containingDeclaration, codeNode, annotations, modality, visibility, isVar, name, kind,
    SourceClassElement.NO_SOURCE, isLateInit, isConst, isExpect, false, isExternal, isDelegated
), DeserializedDescriptor {
    override fun isExternal(): Boolean {
        return MetadataFlags.IS_EXTERNAL_PROPERTY.get(proto.flags)
    }

    override fun newCopy(
        newOwner: NodeResult, newModality: Modality, newVisibility: Visibility,
        codeNode: CodeNode?, kind: CallableMemberDescriptor.Kind, newName: Name, source: SourceClassElement
    ): PropertyDescriptorBase {
        return DeserializedPropertyDescriptor(
            newOwner, codeNode, annotations, newModality, newVisibility, isVar, newName, kind,
            isLateInit, isConst, isExternal(), isDelegated, isExpect, proto, nameResolver, typeTable,
            versionRequirementTable, containerSource
        )
    }

}
