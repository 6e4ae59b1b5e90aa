/*
 * Merges the answers of every contributor in ContributorRegistry into one ScopeContributor, asking
 * them in the registry's iteration order. The add methods pass the caller's result container down,
 * and each contributor appends to it. The collect methods build a fresh list and concatenate what
 * each contributor returns. The Context receiver is passed on implicitly to each call, and no
 * entries are filtered or deduplicated.
 */
package app.scope.composite

import app.scope.context.Context
import app.scope.descriptors.ClassDescriptor
import app.scope.descriptors.FunctionDescriptor
import app.scope.descriptors.PropertyDescriptor
import app.scope.descriptors.ReceiverParameterDescriptor
import app.scope.lazy.PackageDescriptor
import app.scope.registry.ContributorRegistry
import app.scope.results.ResultCollector
import classids.Name

class CompositeScopeContributor : ScopeContributor {
    context(Context)
    override fun addImplicitReceivers(thisDescriptor: ClassDescriptor, result: ArrayList<ReceiverParameterDescriptor>) {
        // With an empty registry the result is left unchanged.
        for (contributor in ContributorRegistry.contributors) {
            contributor.addImplicitReceivers(thisDescriptor, result)
        }
    }

    context(Context)
    override fun addFunctionsByName(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<FunctionDescriptor>
    ) {
        for (contributor in ContributorRegistry.contributors) {
            contributor.addFunctionsByName(thisDescriptor, name, result)
        }
    }

    context(Context)
    override fun addPropertiesByName(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ResultCollector<PropertyDescriptor>
    ) {
        // Properties go into a ResultCollector rather than a list, so how additions are kept
        // depends on that collector.
        for (contributor in ContributorRegistry.contributors) {
            contributor.addPropertiesByName(thisDescriptor, name, result)
        }
    }

    context(Context)
    override fun addNestedClassesByName(
        thisDescriptor: PackageDescriptor,
        name: Name,
        result: ArrayList<ClassDescriptor>
    ) {
        for (contributor in ContributorRegistry.contributors) {
            contributor.addNestedClassesByName(thisDescriptor, name, result)
        }
    }

    context(Context)
    override fun collectFunctions(thisDescriptor: ClassDescriptor): ArrayList<FunctionDescriptor> {
        // A new list is made on each call, so the caller owns it. It is empty when there are no
        // contributors, and entries from earlier contributors come first.
        val all = ArrayList<FunctionDescriptor>()
        for (contributor in ContributorRegistry.contributors) {
            all.addAll(contributor.collectFunctions(thisDescriptor))
        }
        return all
    }

    context(Context)
    override fun collectProperties(thisDescriptor: ClassDescriptor): ArrayList<PropertyDescriptor> {
        val all = ArrayList<PropertyDescriptor>()
        for (contributor in ContributorRegistry.contributors) {
            all.addAll(contributor.collectProperties(thisDescriptor))
        }
        return all
    }

    context(Context)
    override fun collectNestedClasses(thisDescriptor: PackageDescriptor): ArrayList<ClassDescriptor> {
        val all = ArrayList<ClassDescriptor>()
        // Nested classes are looked up from a package descriptor rather than a class descriptor,
        // as in addNestedClassesByName.
        for (contributor in ContributorRegistry.contributors) {
            all.addAll(contributor.collectNestedClasses(thisDescriptor))
        }
        return all
    }
}
