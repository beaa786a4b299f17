package usecase

import repository.IapRepository

class IapUseCaseImpl(val iapRepository: IapRepository) : IapUseCase
